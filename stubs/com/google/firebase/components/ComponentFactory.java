// Stand-in for Firebase's component factory (not served): creates a component from the container.
package com.google.firebase.components;

public interface ComponentFactory {
    Object create(ComponentContainer container);
}
