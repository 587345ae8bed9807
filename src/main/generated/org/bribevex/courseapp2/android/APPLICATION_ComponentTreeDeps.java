/*
 * Empty final class that declares no fields, methods or constructors.
 */
package org.bribevex.courseapp2.android;

public final class APPLICATION_ComponentTreeDeps {
}
