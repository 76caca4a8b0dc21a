package com.brisarix.telmex.model.followup.taskStatus;

import com.brisarix.telmex.model.BaseBean;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of home/applex/task-status: the technician task of an order and its status
 * (for example "COMPLETE", "LIQUIDADO" or "CERRADO" once it is finished).
 */
public class StatusBean extends BaseBean {

    @SerializedName("task")
    @Expose
    private Task task;

    /**
     * Null when the reply has no task.
     */
    public Task getTask() {
        return task;
    }

    /**
     * The task block of the reply.
     */
    public static class Task {

        @SerializedName("status")
        @Expose
        private String status;

        public String getStatus() {
            return status;
        }
    }
}
