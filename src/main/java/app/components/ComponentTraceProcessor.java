package app.components;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import k7.Component;
import k7.ComponentContainer;
import k7.ComponentProcessor;

public class ComponentTraceProcessor implements ComponentProcessor {
    public static Object createWithTrace(String traceName, Component component, ComponentContainer componentContainer) {
        try {
            // Push comes before create, and pop is in finally, so the trace stack stays balanced
            // even when the factory throws.
            ComponentTrace.push(traceName);
            return component.getFactory().create(componentContainer);
        } finally {
            ComponentTrace.pop();
        }
    }

    // Wraps the factory of every named component so that its creation is traced.
    @Override // k7.ComponentProcessor
    public List<Component<?>> processRegistrar(ComponentRegistrar componentRegistrar) {
        ArrayList arrayList = new ArrayList();
        for (Component<?> component : componentRegistrar.getComponents()) {
            String traceName = component.getName();
            // Unnamed components pass through unchanged. The result keeps the registrar's order
            // and size.
            if (traceName != null) {
                // Separate variable because component is reassigned, and the lambda needs an
                // effectively final reference.
                Component original = component;
                component = original.withFactory(componentContainer -> createWithTrace(traceName, original, componentContainer));
            }
            arrayList.add(component);
        }
        return arrayList;
    }
}
