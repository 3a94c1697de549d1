/*
 * Pairs a game kind with an integer position. Gson serializes it through the fields mType and
 * mIndex when it is passed in an Intent.
 */
package com.calrolix.sgpools.extraobjpasser;

public class TypeAndIndex {
    public enum TYPE {
        BIG_SWEEP,
        TOTO,
        FOURD
    }

    private TYPE mType;
    private int mIndex;

    public TypeAndIndex(TYPE type, int index) {
        this.mType = type;
        this.mIndex = index;
    }

    public TYPE getType() {
        return mType;
    }

    public int getIndex() {
        return mIndex;
    }

}
