// Stand-in for Refined Storage's cause of a connection change.
package com.refinedmods.refinedstorage.apiimpl.network.node;

public enum ConnectivityStateChangeCause {
    GRAPH_CHANGE
}
