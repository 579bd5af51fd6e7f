/*
 * Declares no fields or methods; the class body is empty.
 */
package com.fenrano.resources;

public final class AttrRes {
}
