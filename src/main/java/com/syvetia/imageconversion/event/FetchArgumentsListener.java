package com.syvetia.imageconversion.event;

/**
 * Receives the FetchArgumentsEvent of a bean.
 */
public interface FetchArgumentsListener extends java.util.EventListener {
    void fetchArgumentscalled(FetchArgumentsEvent event);
}
