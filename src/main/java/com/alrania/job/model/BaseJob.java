package com.alrania.job.model;

import org.quartz.Job;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;

/**
 * Base of the Quartz jobs: Quartz calls execute, which hands over to the subclass's executeJob.
 * The job instance is created by Spring's job factory, which autowires its fields.
 */
public abstract class BaseJob implements Job {

    @Override
    public void execute(JobExecutionContext context) throws JobExecutionException {
        // Any failure is wrapped in JobExecutionException, the only checked exception Quartz's
        // execute may throw.
        try {
            executeJob(context);
        } catch (Exception e) {
            throw new JobExecutionException(e);
        }
    }

    public abstract void executeJob(JobExecutionContext context) throws Exception;
}
