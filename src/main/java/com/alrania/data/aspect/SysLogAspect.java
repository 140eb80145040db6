/*
 * Runs after each annotated method returns normally and inserts one log row for that call. It
 * reads the method's annotations to pick the operation name, log type and HTTP method. It takes
 * the executor from AuthenticationUtil and the URL from the current request, and stores the
 * method's arguments as JSON for the content. The request comes from the thread-bound
 * RequestContextHolder, so the advised method must run inside a web request. A call that throws
 * leaves no row.
 */
package com.alrania.data.aspect;

import com.alibaba.fastjson.JSON;
import com.alrania.base.annotation.PowerLogInfo;
import com.alrania.base.annotation.SyncAnnotation;
import com.alrania.base.util.AuthenticationUtil;
import com.alrania.data.dao.SysLogsDao;
import com.alrania.data.model.SysLogs;

import io.swagger.annotations.ApiOperation;

import java.lang.reflect.Method;
import java.time.LocalDateTime;
import java.util.Arrays;

import javax.annotation.Resource;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.reflect.MethodSignature;
import org.springframework.stereotype.Component;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;
import org.springframework.web.multipart.MultipartFile;

/**
 * 操作日志：标注 @PowerLogInfo 或 @SyncAnnotation 的接口每调用一次，写一行 sys_logs
 * （操作名称、执行时间、执行人、请求url、操作内容、请求方法），基站数据导出读取这些行
 */
@Aspect
@Component
public class SysLogAspect {

    @Resource
    private SysLogsDao sysLogsDao;

    /**
     * Fires only after a normal return. A method carrying both annotations is logged once, through
     * the PowerLogInfo branch.
     */
    @AfterReturning("@annotation(com.alrania.base.annotation.PowerLogInfo) || @annotation(com.alrania.base.annotation.SyncAnnotation)")
    public void writeLog(JoinPoint joinPoint) {
        Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
        // currentRequestAttributes throws IllegalStateException when no request is bound to the
        // current thread.
        HttpServletRequest request = ((ServletRequestAttributes) RequestContextHolder.currentRequestAttributes()).getRequest();
        PowerLogInfo powerLogInfo = method.getAnnotation(PowerLogInfo.class);
        SyncAnnotation syncAnnotation = method.getAnnotation(SyncAnnotation.class);
        ApiOperation apiOperation = method.getAnnotation(ApiOperation.class);

        SysLogs sysLogs = new SysLogs();
        // PowerLogInfo wins when present. Otherwise the pointcut matched on SyncAnnotation, and
        // the name comes from ApiOperation or falls back to the Java method name.
        if (null != powerLogInfo) {
            sysLogs.setOpeName(powerLogInfo.description());
            sysLogs.setLogType(powerLogInfo.logType().name());
            // Stored in lower case, so POST is saved as post. The other branch stores the
            // annotation's httpMethod exactly as declared.
            sysLogs.setRequestMethod(request.getMethod().toLowerCase());
        } else {
            sysLogs.setOpeName(null != apiOperation ? apiOperation.value() : method.getName());
            sysLogs.setLogType("SYNC");
            sysLogs.setRequestMethod(syncAnnotation.httpMethod());
        }
        sysLogs.setExecutionTime(LocalDateTime.now());
        String executor = AuthenticationUtil.getCurrentUsername();
        // Falls back to the raw user id when no full name is found. The value is null when no user
        // id is present.
        sysLogs.setExecutor(null != executor ? executor : AuthenticationUtil.getCurrentUserId());
        // For example, path /api/plan with query a=1 gives /api/plan?a=1. Without a query string,
        // only the path is kept.
        sysLogs.setReqUrl(request.getRequestURI()
                + (null != request.getQueryString() ? "?" + request.getQueryString() : ""));
        // Servlet requests, servlet responses and uploaded files are dropped before serializing.
        // The remaining arguments are written as one JSON array in argument order.
        sysLogs.setOpeContent(JSON.toJSONString(Arrays.stream(joinPoint.getArgs())
                .filter(arg -> !(arg instanceof ServletRequest || arg instanceof ServletResponse || arg instanceof MultipartFile))
                .toArray()));
        // An exception thrown by this insert reaches the caller even though the advised method has
        // already finished its work.
        sysLogsDao.insert(sysLogs);
    }
}
