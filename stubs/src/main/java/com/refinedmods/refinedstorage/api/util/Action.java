// Stand-in for Refined Storage's action.
package com.refinedmods.refinedstorage.api.util;

public enum Action {
    PERFORM, SIMULATE
}
