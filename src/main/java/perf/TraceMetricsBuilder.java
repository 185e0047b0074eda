package perf;

import com.google.firebase.perf.metrics.Counter;
import com.google.firebase.perf.metrics.Trace;
import com.google.firebase.perf.session.PerfSession;

import com.google.firebase.perf.v1.TraceMetric;

import java.util.Arrays;
import java.util.List;

public class TraceMetricsBuilder  {

  public final Trace trace;

  public TraceMetricsBuilder(Trace trace) {
    this.trace = trace;
  }

  /**
   * Builds every element of trace.h() with its own builder and nests it through J, so the output
   * mirrors the whole h() tree.
   */
  public TraceMetric build() {

    TraceMetric.Builder builder = TraceMetric.newBuilder()
        .setName(trace.getName())
        .setClientStartTimeUs(trace.getStartTime().getMicros())
        .setDurationUs(trace.getStartTime().getDurationMicros(trace.getEndTime()));

    for (Counter counter : trace.getCounters().values()) {
      builder.putCounters(counter.getName(), counter.getCount());
    }

    List<Trace> subtraces = trace.getSubtraces();
    if (!subtraces.isEmpty()) {
      for (Trace subtrace : subtraces) {
        TraceMetricsBuilder b = new TraceMetricsBuilder(subtrace);
        builder.addSubtraces(b.build());
      }
    }

    builder.putAllCustomAttributes(trace.getAttributes());

    com.google.firebase.perf.v1.PerfSession[] sessions = PerfSession.buildAndSort(trace.getSessions());
    // When PerfSession.b returns null, G is skipped entirely rather than given an empty list.
    if (sessions != null) {
      builder.addAllPerfSessions(Arrays.asList(sessions));
    }

    return builder.build();
  }
}
