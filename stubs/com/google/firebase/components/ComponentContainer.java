// Stand-in for Firebase's component container (not served): looks up a component by type.
package com.google.firebase.components;

public interface ComponentContainer {
    <T> T get(Class<T> type);
}
