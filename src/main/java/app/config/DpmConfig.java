package app.config;

import text.StringUtils;

import com.ralsavia.reader.util.JsonConfiguration;

public class DpmConfig extends JsonConfiguration<DpmConfig> {
    private UpdateTokenConfig dpm;

    /**
     * Without a "dpm" key this returns StringUtils.nullToEmpty(null) instead of calling through a
     * null field.
     */
    public String getUpdateToken() {
        return dpm == null ? StringUtils.nullToEmpty(null) : dpm.getUpdateToken();
    }

    @Override
    public DpmConfig setData(String data) {
        DpmConfig dpmConfiguration = super.setData(data);

        if (hasKey("dpm")) {
            dpm = new UpdateTokenConfig().setData(getStringForKey("dpm"));
        }

        return dpmConfiguration;
    }
}
