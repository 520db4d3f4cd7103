/*
 * Implements CommandSender.DeviceListener with no members of its own, relying on whatever defaults
 * the interface declares.
 */
package app.remote.ui;

import app.sony.CommandSender;

public final class NoOpDeviceListener implements CommandSender.DeviceListener
{
}
