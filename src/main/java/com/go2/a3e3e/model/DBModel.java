/*
 * Declares a class with no fields or methods.
 */
package com.go2.a3e3e.model;

public class DBModel {
}
