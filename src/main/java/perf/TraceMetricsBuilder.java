/*
 * Converts a Firebase Performance Trace into a TraceMetric protobuf by reading its timers,
 * counters, subtraces and sessions through the reflective call helper, and its name and attributes
 * through public getters. build recurses with a new builder for each subtrace, so the output nests
 * the same way the trace tree does. Every getter is looked up by name on the class passed in, so a
 * renamed or missing getter surfaces from build as an IllegalStateException.
 */
package perf;

import com.google.firebase.perf.metrics.Counter;
import com.google.firebase.perf.metrics.Trace;
import com.google.firebase.perf.session.PerfSession;

import com.google.firebase.perf.util.Timer;
import com.google.firebase.perf.v1.TraceMetric;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class TraceMetricsBuilder  {

  public final Trace trace;

  public TraceMetricsBuilder(Trace trace) {
    this.trace = trace;
  }

  /**
   * Fields are filled in order: name, start time and duration in microseconds, then counters,
   * nested subtraces, custom attributes and sessions. Counters go into a protobuf map, so a
   * repeated name keeps the last count.
   */
  public TraceMetric build() {
    Timer startTime = call(Trace.class, trace, "getStartTime");
    Timer endTime = call(Trace.class, trace, "getEndTime");
    Map<String, Counter> counters = call(Trace.class, trace, "getCounters");

    TraceMetric.Builder builder = TraceMetric.newBuilder()
        .setName(trace.getName())
        .setClientStartTimeUs(startTime.getMicros())
        .setDurationUs(startTime.getDurationMicros(endTime));

    for (Counter counter : counters.values()) {
      // The generic result is cast to long to match the protobuf counter value type.
      builder.putCounters(call(Counter.class, counter, "getName"), (long) call(Counter.class, counter, "getCount"));
    }

    List<Trace> subtraces = call(Trace.class, trace, "getSubtraces");
    if (!subtraces.isEmpty()) {
      for (Trace subtrace : subtraces) {
        TraceMetricsBuilder b = new TraceMetricsBuilder(subtrace);
        builder.addSubtraces(b.build());
      }
    }

    builder.putAllCustomAttributes(trace.getAttributes());

    // buildAndSort turns the trace's session list into protobuf sessions; when it returns null, no
    // sessions are added.
    com.google.firebase.perf.v1.PerfSession[] sessions = PerfSession.buildAndSort(call(Trace.class, trace, "getSessions"));
    if (sessions != null) {
      builder.addAllPerfSessions(Arrays.asList(sessions));
    }

    return builder.build();
  }

  /**
   * Trace and Counter keep these getters package-private, so they are called reflectively.
   */
  @SuppressWarnings("unchecked")
  private static <T> T call(Class<?> type, Object target, String getter) {
    // setAccessible must run before invoke, or the call fails with IllegalAccessException. Every
    // reflective failure is rethrown as an unchecked IllegalStateException, so build declares no
    // checked exceptions.
    try {
      Method method = type.getDeclaredMethod(getter);
      method.setAccessible(true);
      return (T) method.invoke(target);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }
}
