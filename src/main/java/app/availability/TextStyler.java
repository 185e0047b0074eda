/*
 * Sets text, colour and background tint on a TextView through a builder, applying each change at
 * once rather than at build time. setTextView must be called before any styling call, or setText
 * and setTextColor throw a NullPointerException on the null field. build only wraps the chosen
 * view in a TextStyler, which keeps the reference and nothing else.
 */
package app.availability;

import android.content.res.ColorStateList;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

public class TextStyler {
    private TextView textView;

    public void setTextView(TextView TextView) {
        this.textView = TextView;
    }

    public static class Builder {

        private TextView textView;

        public static Builder create() {
            return new Builder();
        }

        public TextStyler build() {
            TextStyler textStyler = new TextStyler();
            textStyler.setTextView(textView);
            return textStyler;
        }

        public Builder setTintList(ColorStateList tintList){
            ViewCompat.setBackgroundTintList(textView,tintList);
            return this;
        }

        public Builder setText(String text) {

            textView.setText(text);

            return this;
        }

        public Builder setTextColor(int color) {

            textView.setTextColor(color);

            return this;
        }

        public Builder setTextView(TextView textView) {
            this.textView = textView;
            return this;
        }
    }
}
