package perf;

import com.google.firebase.perf.metrics.Counter;
import com.google.firebase.perf.metrics.Trace;
import com.google.firebase.perf.session.PerfSession;

import f9.k_2;
import f9.m_2;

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
  public m_2 build() {

    m_2.b_2 builder = m_2.H0()
        .U(trace.e())
        .R(trace.g().e())
        .S(trace.g().d(trace.d()));

    for (Counter counter : trace.c().values()) {
      builder.N(counter.b(), counter.a());
    }

    List<Trace> subtraces = trace.h();
    if (!subtraces.isEmpty()) {
      for (Trace subtrace : subtraces) {
        TraceMetricsBuilder b = new TraceMetricsBuilder(subtrace);
        builder.J(b.build());
      }
    }

    builder.M(trace.getAttributes());

    k_2[] sessions = PerfSession.b(trace.f());
    // When PerfSession.b returns null, G is skipped entirely rather than given an empty list.
    if (sessions != null) {
      builder.G(Arrays.asList(sessions));
    }

    return builder.build();
  }
}
