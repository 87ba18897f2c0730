/*
 * Declares an empty class with no fields or methods.
 */
package com.lorvelia.radar.module.stub;

public class ModuleStub {}
