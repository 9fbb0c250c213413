/*
 * Runs the same app with the request wrapper filter turned off by a property. Echo's second read
 * then finds the stream already consumed, so only the @RequestBody copy comes back.
 */
package cn.elmenex.example;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT, properties = "spring.mvc.filter.request-wrapper-enabled=false")
class WrapperDisabledTest {

    @Autowired
    private TestRestTemplate rest;

    @Test
    void secondReadIsEmpty() {
        assertEquals("hello", rest.postForObject("/api/echo", "hello", String.class));
    }
}
