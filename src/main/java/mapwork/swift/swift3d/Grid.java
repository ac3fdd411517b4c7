/*
 * Grid is a HeightField subclass that adds no members of its own.
 */
package mapwork.swift.swift3d;

public class Grid extends HeightField
{

}
