/*
 * Loads every root-level .yml and .properties resource on the classpath into a placeholder
 * configurer, decrypts values that begin with a fixed prefix, and copies the values into JVM
 * system properties. postProcessBeanFactory gathers the sources and passes control to the Spring
 * superclass, which merges them and then calls processProperties with the result.
 * processProperties rewrites prefixed values in place before the superclass resolves ${...}
 * placeholders in bean definitions, so beans receive the decrypted text.
 */
package com.ralsatra.domain;

import java.util.Enumeration;
import java.util.Properties;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.BeanInitializationException;
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.beans.factory.config.PropertyPlaceholderConfigurer;
import org.springframework.beans.factory.config.YamlPropertiesFactoryBean;
import org.springframework.core.io.Resource;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;
import org.springframework.stereotype.Component;

/**
 * 继承PropertyPlaceholderConfigurer类
 * 将以KEY开头的加密配置值解密
 */
@Component("ralsatraPropertyConfigurer")
public class RalsatraPropertyPlaceholderConfigurer extends PropertyPlaceholderConfigurer {

    /**
     * Marker prefix: a value that starts with it carries ciphertext after the prefix.
     */
    private final String KEY = "RALSATRA";

    @Override
    public void postProcessBeanFactory(ConfigurableListableBeanFactory beanFactory) throws BeansException {
        //将本地配置文件加载到系统变量中（利于程序中动态加载系统变量）
        try {
            // The local properties set below from YAML win over the .properties locations when a
            // key appears in both.
            super.setLocalOverride(true);
            //读取yml文件
            YamlPropertiesFactoryBean yaml = new YamlPropertiesFactoryBean();
            // classpath*: searches every classpath root, but *.yml matches only files at each
            // root, not in subfolders.
            Resource[] ymlResources = new PathMatchingResourcePatternResolver().getResources("classpath*:*.yml");
            yaml.setResources(ymlResources);
            Properties props = yaml.getObject();
            super.setProperties(props);
            //读取properties文件
            Resource[] propertiesResources = new PathMatchingResourcePatternResolver().getResources("classpath*:*.properties");
            super.setLocations(propertiesResources);
            // The superclass merges the sources and then calls processProperties below.
            super.postProcessBeanFactory(beanFactory);
        } catch (Exception ex) {
            throw new BeanInitializationException("Could not load properties", ex);
        }
    }

    @Override
    protected void processProperties(ConfigurableListableBeanFactory beanFactoryToProcess, Properties props) throws BeansException {
        Enumeration<?> keysE = props.propertyNames();
        while (keysE.hasMoreElements()) {
            String key = (String) keysE.nextElement();
            String value = props.getProperty(key);
            if (null != value && value.startsWith(KEY)) {
                //去掉KEY前缀，取出密文
                String[] values = value.trim().split(KEY);
                value = values.length >= 2 ? values[1] : null;
                System.out.println(value);
                try {
                    value = RalsatraAESUtil.getDecryptString(value);
                } catch (Exception e) {
                    // If decryption fails, the stack trace is printed and the value keeps the
                    // extracted text.
                    e.printStackTrace();
                }
                props.setProperty(key, value);
            }
            if (value != null) {
                // This runs for every key with a non-null value, encrypted or not.
                System.setProperty(key, value);
            }
        }
        // Placeholders are resolved from props, which now hold the decrypted values.
        super.processProperties(beanFactoryToProcess, props);
    }
}
