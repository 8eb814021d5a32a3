/*
 * Marker interface for the main screen; it declares no methods to implement.
 */
package com.ixlevel.student.view;

public interface IMainActivtyView {
}
