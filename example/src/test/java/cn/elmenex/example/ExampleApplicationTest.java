package cn.elmenex.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class ExampleApplicationTest {

    @Autowired
    private TestRestTemplate rest;

    @Test
    void signedRequestIsServedAndWrongSignatureRefused() {
        // md5("id=1&name=bob&secret")
        assertEquals("1:bob", rest.getForObject("/api/order?id=1&name=bob&sign=3697947a49eb09f682078d2daba93833", String.class));
        ResponseEntity<String> refused = rest.getForEntity("/api/order?id=1&name=eve&sign=3697947a49eb09f682078d2daba93833", String.class);
        assertEquals(HttpStatus.FORBIDDEN, refused.getStatusCode());
        assertNull(refused.getBody());
    }

    @Test
    void missingParameterIsSignedAsEmpty() {
        // md5("id=1&name=&secret")
        assertEquals(HttpStatus.OK, rest.getForEntity("/api/order?id=1&sign=bc0d7987afa27daaff356c7c2e913eb7", String.class).getStatusCode());
    }

    @Test
    void bodyCanBeReadTwice() {
        assertEquals("hellohello", rest.postForObject("/api/echo", "hello", String.class));
    }
}
