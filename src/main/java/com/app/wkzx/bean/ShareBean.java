/*
 * Empty type with no fields; being Serializable, it can be written with Java serialization.
 */
package com.app.wkzx.bean;

import java.io.Serializable;

public class ShareBean implements Serializable {
}
