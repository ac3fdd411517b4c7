/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.welvavex.jcontracts.proxy.wrapped;

public class WelvavexContracts {
}
