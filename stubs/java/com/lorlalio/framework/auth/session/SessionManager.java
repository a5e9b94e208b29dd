// Stand-in for the maker's platform: its session manager. Sign-in is not rebuilt: the signed-in
// user's name comes from the setting zatop.session.user-name.
package com.lorlalio.framework.auth.session;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class SessionManager {

    @Value("${zatop.session.user-name}")
    private String userName;

    public UserContext getUserContext() {
        return new UserContext(userName);
    }

    public static class UserContext {

        private final String userName;

        public UserContext(String userName) {
            this.userName = userName;
        }

        public String getUserName() {
            return userName;
        }
    }
}
