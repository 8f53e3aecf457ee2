/*
 * Plain serializable holder for a plan choice: plan id and name, booked hours, whether parental
 * watch and archiving are on, archiving hours and a total price. It computes nothing; callers set
 * every field, and implementing Serializable lets the whole object pass through Java
 * serialization.
 */
package models;

import java.io.Serializable;

public class SelectedPlan implements Serializable {
    private int planID;
    private int hours;
    private int archivingHours;
    /**
     * Stored exactly as set; no code here derives it from a plan's rates or hours.
     */
    private double totalPrice;
    private boolean parentalWatch;
    /**
     * A flag only; the hour count that goes with it is kept separately in archivingHours.
     */
    private boolean archiving;
    private String planName;

    public int getPlanID() {
        return planID;
    }

    public void setPlanID(int planID) {
        this.planID = planID;
    }

    public int getHours() {
        return hours;
    }

    public void setHours(int hours) {
        this.hours = hours;
    }

    public int getArchivingHours() {
        return archivingHours;
    }

    public void setArchivingHours(int archivingHours) {
        this.archivingHours = archivingHours;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public boolean isParentalWatch() {
        return parentalWatch;
    }

    public void setParentalWatch(boolean parentalWatch) {
        this.parentalWatch = parentalWatch;
    }

    public boolean isArchiving() {
        return archiving;
    }

    public void setArchiving(boolean archiving) {
        this.archiving = archiving;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }
}
