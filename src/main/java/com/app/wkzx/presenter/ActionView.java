package com.app.wkzx.presenter;

/**
 * Callback type of SubjectLoader2. Its one implementation, NoOpActionHandler, never calls back,
 * so it declares no methods.
 */
public interface ActionView {
}
