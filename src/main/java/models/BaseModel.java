/*
 * Plain holder of a numeric id and a name as public fields.
 */
package models;

public class BaseModel {
    public int id;
    public String name;
}
