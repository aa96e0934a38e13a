/*
 * Builds toolbar command lists from the "toolbarCommands" and "bottomToolbarCommands" arrays in a
 * configuration's JSON data. In the bottom list, the account and subscriptions commands get a
 * localised title and are marked disabled when the app configuration turns those features off. All
 * other commands pass through unchanged. On a JSON or cast error, parsing stops and the commands
 * built so far are returned.
 */
package app.config;

import android.content.Context;

import androidx.annotation.NonNull;

import app.res.AppResources;

import com.ralsavia.android.filmtv.R;
import com.ralsavia.paperlitcore.configuration.ToolbarCommand;
import com.ralsavia.reader.util.Configuration;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ToolbarCommands {

	public static List<ToolbarCommand> getBottomToolbarCommands(Context context, AppConfiguration config,
			Configuration<?> data) {
		List<ToolbarCommand> toolbarCommands = new ArrayList<>();

		try {
			JSONObject toolbarCommandsJsonObject = data.getDataAsJsonObject();
			JSONArray bottomBarCommandsJsonArray = toolbarCommandsJsonObject.getJSONArray("bottomToolbarCommands");

			for (int i = 0; i < bottomBarCommandsJsonArray.length(); i++) {
				String toolbarCommandDataString = bottomBarCommandsJsonArray.getJSONObject(i).toString();
				ToolbarCommand toolbarCommand = new ToolbarCommand().setData(toolbarCommandDataString);

				if (toolbarCommand.getAction().equalsIgnoreCase("ralsavia://opensso")) {
					if (!config.isSsoEnabled()) {
						toolbarCommand.put("isEnabled", Boolean.FALSE);
					}

					toolbarCommand.put("title", context.getString(R.string.sp_account));

				} else if (toolbarCommand.getAction().equalsIgnoreCase("ralsavia://opensubscriptions")) {
					// Either check can disable the command. isEnabled is only ever set to false
					// here, so an enabled command keeps whatever value its data gave.
					if (!config.isPaywallOrBilling()) {
						toolbarCommand.put("isEnabled", Boolean.FALSE);
					}

					// The command stays enabled only when paywall or billing is on, subscriptions
					// are enabled and billing mode is true.
					if (!config.isSubscriptionsEnabled() || !config.getBillingMode()) {
						toolbarCommand.put("isEnabled", Boolean.FALSE);
					}

					toolbarCommand.put("title", context.getString(AppResources.subscriptionsTitle));
				}

				toolbarCommands.add(toolbarCommand);
			}

		} catch (JSONException | ClassCastException e) {
			// A failure partway through keeps the commands already added, so the result may be
			// partial rather than empty.
			e.printStackTrace();
		}

		return toolbarCommands;
	}

	/**
	 * Never returns null: errors give an empty or partial list.
	 */
	@NonNull
	public static List<ToolbarCommand> getToolbarCommands(Configuration<?> data) {
		List<ToolbarCommand> toolbarCommands = new ArrayList<>();

		try {
			JSONObject toolbarCommandsJsonObject = data.getDataAsJsonObject();
			JSONArray topBarCommandsJsonArray = toolbarCommandsJsonObject.getJSONArray("toolbarCommands");

			for (int i = 0; i < topBarCommandsJsonArray.length(); i++) {
				String toolbarCommandDataString = topBarCommandsJsonArray.getJSONObject(i).toString();
				toolbarCommands.add(new ToolbarCommand().setData(toolbarCommandDataString));
			}

		} catch (JSONException | ClassCastException e) {
			e.printStackTrace();
		}

		return toolbarCommands;
	}
}
