/*
 * Returns a fresh list in the registrar's order. Unnamed components are kept as they are, and
 * named ones are rebuilt with withFactory. Tracing happens each time the container asks the new
 * factory for an instance. The finally block ends the section even if the original factory throws.
 */
package components.trace;

import com.google.firebase.components.ComponentRegistrar;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentRegistrarProcessor;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps the factory of every named component in a trace section named after the component.
 */
public class TracingComponentRegistrar implements ComponentRegistrarProcessor {

  private static Object invokeWithTrace(
          String name, Component<?> component, ComponentContainer container) {
    try {
      Tracer.beginTrace(name);
      return component.getFactory().create(container);
    } finally {
      Tracer.endTrace();
    }
  }

  @Override
  public List<Component<?>> processRegistrar(ComponentRegistrar registrarImpl) {
    List<Component<?>> components = new ArrayList<>();
    for (Component<?> component : registrarImpl.getComponents()) {
      String name = component.getName();
      if (name != null) {
        Component<?> original = component;
        // original is captured here because component is reassigned, and a lambda may only capture
        // effectively final locals.
        component =
                ((Component<Object>) component).withFactory(container -> invokeWithTrace(name, original, container));
      }
      components.add(component);
    }
    return components;
  }
}
