/*
 * Declares an empty class with no fields, methods or state.
 */
package kr.co.belteza.SmartTopoRTK.Config;

public class ConfigOptions {
}
