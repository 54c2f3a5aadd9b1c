// Stand-in for the notifications core's permission callback: receives the permissions still missing.
package me.carda.awesome_notifications.core.completion_handlers;

import java.util.List;

public interface PermissionCompletionHandler {
    void handle(List missingPermissions);
}
