package com.dalvidex.ehealth_lib.model.disease;

/**
 * A body part row of the symptom list; rows are told apart by name.
 */
public class Body {
    private final String name;
    private boolean select;

    public Body(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Body && name.equals(((Body) o).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
