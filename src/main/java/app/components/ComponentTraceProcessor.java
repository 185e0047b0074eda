/*
 * Wraps the components of a Firebase registrar so that each named component's factory runs inside
 * a Firebase trace named after the component. processRegistrar builds a new list in the
 * registrar's order, in which each named component is replaced by a copy whose factory calls
 * createWithTrace. The trace is pushed and popped only when the container later asks for an
 * instance, not while the registrar is processed.
 */
package app.components;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentRegistrarProcessor;

public class ComponentTraceProcessor implements ComponentRegistrarProcessor {
    /**
     * The finally block pops the trace even when the factory throws, so every push is matched by a
     * pop.
     */
    public static Object createWithTrace(String traceName, Component component, ComponentContainer componentContainer) {
        try {
            com.google.firebase.tracing.FirebaseTrace.pushTrace(traceName);
            return component.getFactory().create(componentContainer);
        } finally {
            com.google.firebase.tracing.FirebaseTrace.popTrace();
        }
    }

    // Wraps the factory of every named component so that its creation is traced.
    @Override // com.google.firebase.components.ComponentRegistrarProcessor
    public List<Component<?>> processRegistrar(ComponentRegistrar componentRegistrar) {
        ArrayList arrayList = new ArrayList();
        for (Component<?> component : componentRegistrar.getComponents()) {
            String traceName = component.getName();
            // Components with a null name are added unchanged and get no trace.
            if (traceName != null) {
                // The loop variable is reassigned on the next line, so the lambda captures this
                // separate, effectively final copy of the unwrapped component.
                Component original = component;
                component = original.withFactory(componentContainer -> createWithTrace(traceName, original, componentContainer));
            }
            arrayList.add(component);
        }
        return arrayList;
    }
}
