package json;

import java.math.BigInteger;

import com.google.gson.internal.LazilyParsedNumber;
import com.google.gson.internal.$Gson$Preconditions;

/**
 * A Json primitive which holds one of the value types number, string or boolean.
 *
 * <p>Note that the {@link #value} can only be one of the above values. And the getter methods
 * {@link #getAsBoolean()}, {@link #getAsDouble()}, {@link #getAsInt()}, {@link #getAsLong()},
 * {@link #getAsNumber()} or {@link #getAsString()} will attempt to parse these values from  as
 * string if the underlying value is not linked/is not of the same type.
 */
public final class JsonPrimitive extends JsonElement {

  /**
   * The underlying value for the {@link JsonPrimitive}. Can only be one of the following types
   * boolean, number, string.
   */
  public final Object value;

  /**
   * Instantiates a new {@link JsonPrimitive} with provided boolean value.
   *
   * @param bool The primitive boolean value.
   */
  public JsonPrimitive(Boolean bool) {
    // All three constructors reject null. So value always holds a Boolean, Number or String, and
    // the casts below rely on that.
    this.value = $Gson$Preconditions.checkNotNull(bool);
  }

  /**
   * Instantiates a new {@link JsonPrimitive} with provided number value.
   *
   * @param number The number primitive value.
   */
  public JsonPrimitive(Number number) {
    this.value = $Gson$Preconditions.checkNotNull(number);
  }

  /**
   * Instantiates a new {@link JsonPrimitive} with provided string value.
   *
   * @param string The string primitive value.
   */
  public JsonPrimitive(String string) {
    this.value = $Gson$Preconditions.checkNotNull(string);
  }

  /**
   * Returns the value as a boolean.
   *
   * @return If {@link #isBoolean()} is <code>true</code> this will simply return the
   * underlying value as a boolan. If the value is not a boolean the underlying string value is
   * parsed into a boolean using {@link Boolean#parseBoolean(String)}. No exceptions are thrown
   * for invalid strings. The value would be <code>false</code> if the value does not match the
   * string "true".
   */
  public boolean getAsBoolean() {
    if (isBoolean()) {
      return (Boolean) value;
    } else {
      // A non-boolean goes through its string form. The number 1 gives "1", which parseBoolean
      // reads as false.
      return Boolean.parseBoolean(getAsString());
    }
  }

  /**
   * Returns the value as a double.
   *
   * @return If {@link #isNumber()} is <code>true</code> the underlying value is returned as a
   * double. If its a string and is parsable as a number in java/kotlin format, it is parsed into a
   * double else it throws a {@link NumberFormatException}.
   * @throws NumberFormatException if {@link #isNumber()} is <code>false</code> and the value
   *                               cannot be parsed as a number.
   */
  public double getAsDouble() {
    // A string value is parsed: "1.5" gives 1.5, and "abc" throws NumberFormatException.
    return isNumber() ? getAsNumber().doubleValue() : Double.parseDouble(getAsString());
  }

  /**
   * Returns the value as an int.
   *
   * @return If {@link #isNumber()} is <code>true</code> the underlying value is returned as a
   * int. If its a string and is parsable as a number in java/kotlin format, it is parsed into a
   * int else it throws a {@link NumberFormatException}.
   * @throws NumberFormatException if {@link #isNumber()} is <code>false</code> and the value
   *                               cannot be parsed as a number.
   */
  public int getAsInt() {
    // A Number is narrowed by intValue, so Long 4294967297 gives 1. The string "1.5" is rejected
    // by Integer.parseInt and throws.
    return isNumber() ? getAsNumber().intValue() : Integer.parseInt(getAsString());
  }

  /**
   * Returns the value as an long.
   *
   * @return If {@link #isNumber()} is <code>true</code> the underlying value is returned as an
   * long. If its a string and is parsable as a number in java/kotlin format, it is parsed into
   * a long else it throws a {@link NumberFormatException}.
   * @throws NumberFormatException if {@link #isNumber()} is <code>false</code> and the value
   *                               cannot be parsed as a number.
   */
  public long getAsLong() {
    // A Double 2.9 is truncated to 2. A string with a fraction throws NumberFormatException.
    return isNumber() ? getAsNumber().longValue() : Long.parseLong(getAsString());
  }

  /**
   * Returns the value as a {@link Number}.
   *
   * @return If the value is a number it is returned as is. If the underlying {@link #value}
   * is a string a {@link LazyNumber} instance wrapping that string is returned. Any other value
   * cannot be cast to a {@link Number}.
   */
  public Number getAsNumber() {
    // A string value is wrapped in a LazyNumber and not converted here. A Boolean value reaches
    // the cast and throws ClassCastException.
    return value instanceof String ? new LazilyParsedNumber((String) value) : (Number) value;
  }

  /**
   * Returns a string form of the underlying primitive.
   *
   * <p>If its a number, the value is generated using
   * {@link Number#toString()}. If its boolean {@link Boolean#toString()} is used, in all other
   * cases it means that the value is a {@link String} and hence that value is returned.
   *
   * @return the value as a string
   */
  public String getAsString() {
    if (isNumber()) {
      return getAsNumber().toString();
    } else if (isBoolean()) {
      return ((Boolean) value).toString();
    } else {
      return (String) value;
    }
  }

  /**
   * Checks if the value is linked to a boolean type or not. If the underlying {@link #value} is
   * linked to a boolean, this will return true, false otherwise.
   *
   * @return True if this primitive is flagged as a boolean, false otherwise.
   */
  public boolean isBoolean() {
    return value instanceof Boolean;
  }

  /**
   * Checks if the value is linked to a number type or not. If the underlying {@link #value} is
   * linked to a number, this will return true, false otherwise.
   *
   * @return True if this primitive is flagged as a number, false otherwise.
   */
  public boolean isNumber() {
    return value instanceof Number;
  }

  /**
   * Checks if the value is linked to a String type or not. If the underlying {@link #value} is
   * linked to a String, this will return true, false otherwise.
   *
   * @return True if this primitive is flagged as a string, false otherwise.
   */
  public boolean isString() {
    return value instanceof String;
  }

  /**
   * Tells if two {@link JsonPrimitive} instances are the same in value or equal object instances.
   *
   * <p>If the provided object is not a JsonPrimitive instance the comparison returns false. If the
   * provided object is the same instance as this one, the comparison returns true.
   *
   * <p>If the underlying primitive value is <code>null</code> and if the other primitive value is
   * not <code>null</code>, then false is returned. true is returned when both are <code>null</code>.
   *
   * <p>Additionally equality is carried out for number by long value when {@link #isIntegral(JsonPrimitive)}
   * is true and with double value is both are not integrals. In all other cases the underlying values are
   * compared.
   *
   * @return True if the provided object matches the requirements else false.
   */
  @Override
  public boolean equals(Object obj) {
    // Compares exact classes. Since the class is final, this acts like instanceof except for null.
    if (this == obj) {
      return true;
    } else if (obj == null || obj.getClass() != JsonPrimitive.class) {
      return false;
    } else {
      JsonPrimitive that = (JsonPrimitive) obj;
      if (this.value == null) {
        return that.value == null;
      } else if (isIntegral(this) && isIntegral(that)) {
        // Integral types compare by long value, so Integer 1 equals Long 1. A BigInteger outside
        // the long range keeps only its low 64 bits here.
        return this.getAsNumber().longValue() == that.getAsNumber().longValue();
      } else if (this.value instanceof Number && that.value instanceof Number) {
        // Mixed or fractional numbers compare as doubles, so Integer 1 equals Double 1.0. NaN
        // counts as equal to NaN here, which == alone would not give.
        double a = this.getAsNumber().doubleValue();
        double b = that.getAsNumber().doubleValue();
        return a == b || (Double.isNaN(a) && Double.isNaN(b));
      } else {
        // A string never equals a number even when the text matches, for example "1" and 1.
        return this.value.equals(that.value);
      }
    }
  }

  /**
   * Returns the hash code for this primitive.
   *
   * <p>If the underlying value is <code>null</code>, a pre calculated value of 31 is returned.
   * Otherwise if its a long is obtained and the same is returned by XOR first 32 bits of the long
   * with the last 32 bits. For non longs, double bits are obtained and used the same way to obtain
   * the long. For non number types hashcode of the underlying values is returned.
   *
   * @return The hash code of this instance.
   */
  @Override
  public int hashCode() {
    if (value == null) {
      return 31;
    } else {
      long value;
      // Integral numbers hash by long value, so Integer 1 and Long 1 get the same hash, matching
      // equals.
      if (isIntegral(this)) {
        value = getAsNumber().longValue();
      } else if (this.value instanceof Number) {
        value = Double.doubleToLongBits(getAsNumber().doubleValue());
      } else {
        return this.value.hashCode();
      }
      // Folds the high 32 bits into the low 32, as Long.hashCode does. For the value 1 the result
      // is 1.
      return (int) (value ^ (value >>> Integer.SIZE));
    }
  }

  /**
   * Returns true if the provided {@link JsonPrimitive} is linked to a {@link Number} type which is
   * integral. The valid number types for integral are {@link BigInteger}, {@link Long}, {@link
   * Integer}, {@link Short} and {@link Byte}.
   *
   * @return True if the provided {@link JsonPrimitive} is linked to a {@link Number} type which is
   * integral.
   */
  public static boolean isIntegral(JsonPrimitive obj) {
    // Float, Double and any other Number subclass count as non-integral.
    if (obj.value instanceof Number) {
      Number number = (Number) obj.value;
      return number instanceof BigInteger
          || number instanceof Long
          || number instanceof Integer
          || number instanceof Short
          || number instanceof Byte;
    }
    return false;
  }
}
