/*
 * Request body for creating a chat session; Gson writes each field under the key given in its
 * SerializedName annotation. It can be filled through the full constructor, the setters, or the
 * nested Builder. The Builder starts from preset values and passes them to the full constructor in
 * build(). The no-argument constructor instead leaves the strings null and the numbers zero. Gson
 * drops null fields by default, so the two paths can produce different JSON for the same unset
 * field.
 */
package com.brisarix.telmex.data.chat.rest.model.request;

import com.google.gson.annotations.SerializedName;

public class SessionInfo {

    /**
     * Sent as ServiceId; the Builder presets it to 7702.
     */
    @SerializedName("ServiceId")
    private int serviceId;

    @SerializedName("Name")
    private String name;

    @SerializedName("Phone")
    private String phone;

    @SerializedName("Alias")
    private String alias;

    @SerializedName("Email")
    private String email;

    @SerializedName("SourceId")
    private String sourceId;

    @SerializedName("Language")
    private String language;

    @SerializedName("SessionType")
    private String sessionType;

    @SerializedName("Priority")
    private int priority;

    /**
     * The JSON key is spelled "RemoteIP", with different casing from the field.
     */
    @SerializedName("RemoteIP")
    private String remoteIp;

    @SerializedName("CustomerURL")
    private String customerUrl;

    /**
     * Zero unless set; the Builder has no preset for it either.
     */
    @SerializedName("PreviousSessionId")
    private int previousSessionId;

    @SerializedName("ChatDataRedirected")
    private boolean chatDataRedirected;

    /**
     * A single string rather than a structured map; the Builder starts it empty.
     */
    @SerializedName("SessionVars")
    private String sessionVars;

    /**
     * Leaves every string null, so Gson's default settings omit those keys when the object is
     * serialized.
     */
    public SessionInfo() {
    }

    /**
     * The parameter order must match the call in Builder.build(). Adjacent String parameters, and
     * the int and boolean pairs, accept swapped arguments without a compile error.
     */
    public SessionInfo(int serviceId, String name, String phone, String alias, String email, String sourceId, String language, String sessionType, int priority, String remoteIp, String customerUrl, int previousSessionId, boolean chatDataRedirected, String sessionVars) {
        this.serviceId = serviceId;
        this.name = name;
        this.phone = phone;
        this.alias = alias;
        this.email = email;
        this.sourceId = sourceId;
        this.language = language;
        this.sessionType = sessionType;
        this.priority = priority;
        this.remoteIp = remoteIp;
        this.customerUrl = customerUrl;
        this.previousSessionId = previousSessionId;
        this.chatDataRedirected = chatDataRedirected;
        this.sessionVars = sessionVars;
    }

    public int getServiceId() {
        return serviceId;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getSessionType() {
        return sessionType;
    }

    public void setSessionType(String sessionType) {
        this.sessionType = sessionType;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getRemoteIp() {
        return remoteIp;
    }

    public void setRemoteIp(String remoteIp) {
        this.remoteIp = remoteIp;
    }

    public String getCustomerUrl() {
        return customerUrl;
    }

    public void setCustomerUrl(String customerUrl) {
        this.customerUrl = customerUrl;
    }

    public int getPreviousSessionId() {
        return previousSessionId;
    }

    public void setPreviousSessionId(int previousSessionId) {
        this.previousSessionId = previousSessionId;
    }

    public boolean isChatDataRedirected() {
        return chatDataRedirected;
    }

    public void setChatDataRedirected(boolean chatDataRedirected) {
        this.chatDataRedirected = chatDataRedirected;
    }

    public String getSessionVars() {
        return sessionVars;
    }

    public void setSessionVars(String sessionVars) {
        this.sessionVars = sessionVars;
    }

    @Override
    public String toString() {
        // Strings are wrapped in quotes, so null prints as 'null' and an empty value as ''.
        return "SessionInfo{" +
                "serviceId=" + serviceId +
                ", name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                ", alias='" + alias + '\'' +
                ", email='" + email + '\'' +
                ", sourceId='" + sourceId + '\'' +
                ", language='" + language + '\'' +
                ", sessionType='" + sessionType + '\'' +
                ", priority=" + priority +
                ", remoteIp='" + remoteIp + '\'' +
                ", customerUrl='" + customerUrl + '\'' +
                ", previousSessionId=" + previousSessionId +
                ", chatDataRedirected=" + chatDataRedirected +
                ", sessionVars='" + sessionVars + '\'' +
                '}';
    }

    /**
     * A build() call with no setters still yields a full request: ServiceId 7702, Language "ES",
     * SessionType "CHAT", Priority 50, empty strings elsewhere, PreviousSessionId 0 and
     * ChatDataRedirected false.
     */
    public static class Builder {

        private int serviceId = 7702;
        private String name = "";
        private String phone = "";
        private String alias = "";
        private String email = "";
        private String sourceId = "";
        private String language = "ES";
        private String sessionType = "CHAT";
        private int priority = 50;
        private String remoteIp = "";
        private String customerUrl = "";
        /**
         * These two keep Java's defaults, 0 and false.
         */
        private int previousSessionId;
        private boolean chatDataRedirected;
        private String sessionVars = "";

        /**
         * Each setter returns the builder so calls can be chained, for example new
         * Builder().setName(n).setPhone(p).build().
         */
        public Builder setServiceId(int serviceId) {
            this.serviceId = serviceId;
            return this;
        }

        public Builder setName(String name) {
            // Setters accept null, which replaces the empty default; Gson then leaves that key out
            // of the JSON.
            this.name = name;
            return this;
        }

        public Builder setPhone(String phone) {
            this.phone = phone;
            return this;
        }

        public Builder setAlias(String alias) {
            this.alias = alias;
            return this;
        }

        public Builder setEmail(String email) {
            this.email = email;
            return this;
        }

        public Builder setSourceId(String sourceId) {
            this.sourceId = sourceId;
            return this;
        }

        public Builder setLanguage(String language) {
            this.language = language;
            return this;
        }

        public Builder setSessionType(String sessionType) {
            this.sessionType = sessionType;
            return this;
        }

        public Builder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder setRemoteIp(String remoteIp) {
            this.remoteIp = remoteIp;
            return this;
        }

        public Builder setCustomerUrl(String customerUrl) {
            this.customerUrl = customerUrl;
            return this;
        }

        public Builder setPreviousSessionId(int previousSessionId) {
            this.previousSessionId = previousSessionId;
            return this;
        }

        public Builder setChatDataRedirected(boolean chatDataRedirected) {
            this.chatDataRedirected = chatDataRedirected;
            return this;
        }

        public Builder setSessionVars(String sessionVars) {
            this.sessionVars = sessionVars;
            return this;
        }

        /**
         * Each call creates a new SessionInfo from the builder's current values, so one builder
         * can produce several requests.
         */
        public SessionInfo build() {
            return new SessionInfo(serviceId, name, phone, alias, email, sourceId, language,
                    sessionType, priority, remoteIp, customerUrl, previousSessionId, chatDataRedirected,
                    sessionVars);
        }
    }
}
