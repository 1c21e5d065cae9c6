/*
 * Holds a people-type ID and name, which Moshi maps from the JSON keys peopleTypeID and
 * peopleTypeName, and exposes them as a dialog item's text and ID.
 */
package com.ixsalia.entity;

import com.ixsalia.ui.dialog.SerializableMarker;
import com.squareup.moshi.Json;

public class PeopleTypeEntity implements SerializableMarker {

    @Json(name = "peopleTypeID")
    private long ID;
    @Json(name = "peopleTypeName")
    private String name;

    public PeopleTypeEntity(long id, String people) {
        this.ID = id;
        this.name = people;
    }

    public CharSequence getTextOfDialogItem() {
        return name;
    }

    public long getIdOfItem() {
        return ID;
    }

    public CharSequence getTextOfTextView() {
        return name;
    }

    @Override
    public String toString() {
        return "PeopleTypeEntity{" +
                "ID=" + ID +
                ", name='" + name + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PeopleTypeEntity that = (PeopleTypeEntity) o;

        // Equality ignores name, so two entries with the same ID but different names are equal in
        // sets or list lookups.
        if (ID != that.ID) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit ID into an int by XORing its high and low halves, consistent with
        // equals using ID alone.
        return (int) (ID ^ (ID >>> 32));
    }
}
