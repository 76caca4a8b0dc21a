package com.brisarix.telmex.model.followup.technicianposition;

/**
 * Reply of home/due-date/position (the home position of an order). No member of it is read in
 * this code base.
 */
public class UserPositionBean {
}
