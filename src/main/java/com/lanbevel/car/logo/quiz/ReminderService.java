package com.lanbevel.car.logo.quiz;

/**
 * The receiver of GameActivity's reminder alarm; it posts what the alarm carries, as MyReceiver
 * does.
 */
public class ReminderService extends MyReceiver {
}
