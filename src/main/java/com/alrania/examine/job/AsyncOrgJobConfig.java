/*
 * Registers a durable Quartz job detail for AsyncOrgJob and a cron trigger bound to it by its key.
 */
package com.alrania.examine.job;

import org.quartz.CronScheduleBuilder;
import org.quartz.JobBuilder;
import org.quartz.JobDetail;
import org.quartz.Trigger;
import org.quartz.TriggerBuilder;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * Schedules AsyncOrgJob (the units' annual evaluation) by the cron set in application.yml.
 */
@Configuration
public class AsyncOrgJobConfig {

    @Bean
    public JobDetail asyncOrgJobDetail() {
        // storeDurably keeps the job detail in the scheduler even while no trigger references it.
        return JobBuilder.newJob(AsyncOrgJob.class).withIdentity("asyncOrgJob").storeDurably().build();
    }

    @Bean
    public Trigger asyncOrgJobTrigger(JobDetail asyncOrgJobDetail, @Value("${job.async-org.cron}") String cron) {
        // A missing job.async-org.cron property or a malformed cron expression fails bean creation
        // at startup.
        return TriggerBuilder.newTrigger().forJob(asyncOrgJobDetail).withIdentity("asyncOrgJobTrigger")
                .withSchedule(CronScheduleBuilder.cronSchedule(cron)).build();
    }
}
