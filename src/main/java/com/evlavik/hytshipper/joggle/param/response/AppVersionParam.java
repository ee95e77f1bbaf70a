package com.evlavik.hytshipper.joggle.param.response;

import java.io.Serializable;

/**
 * The app version record.
 */
public class AppVersionParam implements Serializable {

}
