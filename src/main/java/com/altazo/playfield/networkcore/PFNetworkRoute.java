package com.altazo.playfield.networkcore;

/**
 * The kinds of network route.
 */
public enum PFNetworkRoute {
    Internet
}
