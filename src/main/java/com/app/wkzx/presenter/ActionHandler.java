package com.app.wkzx.presenter;

/**
 * Request side of PlaceholderPresenter, which declares no requests of its own.
 */
public interface ActionHandler {
}
