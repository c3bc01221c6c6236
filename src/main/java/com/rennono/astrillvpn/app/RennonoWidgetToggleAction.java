/*
 * Declares a widget action callback that adds no members of its own.
 */
package com.rennono.astrillvpn.app;

import unnamed.WidgetActionCallback;

public final class RennonoWidgetToggleAction implements WidgetActionCallback
{
}
