package com.Renrivo.android.slitte.manager;

import java.util.Map;

/**
 * Keeps the login that the sign-in service handed in (FirstName, LastName, UserImage, AccessToken).
 */
public class LoginManager {
    private static LoginManager instance;
    private Map<String, String> loginData;

    public static synchronized LoginManager getInstance() {
        if (instance == null)
            instance = new LoginManager();
        return instance;
    }

    public void login(Map<String, String> loginData) {
        this.loginData = loginData;
    }

    /**
     * The login map, or null while nobody is logged in.
     */
    public Map<String, String> getLoginData() {
        return loginData;
    }

    public String getFirstName() {
        return get("FirstName");
    }

    public String getLastName() {
        return get("LastName");
    }

    private String get(String key) {
        return loginData == null || loginData.get(key) == null ? "" : loginData.get(key);
    }
}
