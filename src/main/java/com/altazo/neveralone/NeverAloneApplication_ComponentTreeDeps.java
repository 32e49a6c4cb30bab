/*
 * Declares an empty final class with no fields or methods.
 */
package com.altazo.neveralone;

public final class NeverAloneApplication_ComponentTreeDeps {
}
