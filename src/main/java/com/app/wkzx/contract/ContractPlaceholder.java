/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.app.wkzx.contract;

public class ContractPlaceholder {
}
