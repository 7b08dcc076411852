/*
 * Exposes the app's declared manifest permission name as a compile-time string constant.
 */
package net.cybevia.balang;

public final class Manifest { 
    public final static class permission {
  public final static String JPUSH_MESSAGE = "net.cybevia.balang.permission.JPUSH_MESSAGE";
}
}
