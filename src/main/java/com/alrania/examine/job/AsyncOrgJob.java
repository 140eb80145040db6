/*
 * Quartz job (a BaseJob subclass) whose executeJob calls createOrgEvaluation on the injected
 * manager once per run, inside a transaction.
 */
package com.alrania.examine.job;

import com.alrania.examine.manager.ExamOrgEvaluationManager;
import com.alrania.job.model.BaseJob;

import javax.annotation.Resource;

import org.quartz.JobExecutionContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.annotation.Transactional;

public class AsyncOrgJob extends BaseJob {

    private final static Logger log = LoggerFactory.getLogger(AsyncOrgJob.class);

    @Resource
    private ExamOrgEvaluationManager orgEvaluationManager;

    /**
     * rollbackFor = Exception.class asks Spring to roll back on checked exceptions too, not only
     * on unchecked ones.
     */
    @Transactional(rollbackFor = Exception.class)
    public void executeJob(JobExecutionContext context) {
        // Failures are logged and thrown on, so the run fails the job.
        try {
            orgEvaluationManager.createOrgEvaluation();
        } catch (Exception e) {
            // There is one placeholder and e is passed as the extra argument, so SLF4J fills in
            // the message and also logs e's stack trace.
            log.error("年度综合成绩评定失败：{}", e.getMessage(), e);
            throw e;
        }
    }

}
