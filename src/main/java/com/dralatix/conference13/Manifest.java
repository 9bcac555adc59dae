package com.dralatix.conference13;

public final class Manifest {
  /**
   * The name is qualified by the application id, not this class's package.
   */
  public static final class permission {
    /**
     * Permission to receive push notifications - gcm
     */
    public static final String C2D_MESSAGE = "com.powervote.smc2017.permission.C2D_MESSAGE";
  }
}
