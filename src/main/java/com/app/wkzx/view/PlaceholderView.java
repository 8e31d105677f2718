/*
 * Declares no methods, so an implementing class gains only this type, nothing to implement.
 */
package com.app.wkzx.view;

public interface PlaceholderView {
}
