"""Stand-in for the two payment services the app's payment code calls: Dotpay (the payment page,
the channel list, the operation token and the payment result; the app reaches it through the
dotpay.web.payment.url.test/release settings, e.g. http://127.0.0.1:<port>/ssl.dotpay.pl/test_payment/)
and the Masterpass wallet API (login, registration with an SMS code, terms, cards, payment; the
masterpass.baseApiUrl setting or the wallet channel's config point the app at
http://127.0.0.1:<port>/masterpass.store.example/api/). Channels and wallets come from
data/payments.json. A Dotpay payment whose control is an order number pays that order. There is
no phone network here: an SMS code is written to the server's log."""
import html
import re
import secrets
import sys
import time
import urllib.parse

import catalog
import core
from core import DATA, STATE, Answer, now, ok, route

DOTPAY = DATA['payments']['dotpay']
MASTERPASS = DATA['payments']['masterpass']
MP_HOST = 'masterpass.store.example'
BASES = r'(?P<base>(?:[^/]+/)*?(?:test_payment|t2))'

STATE.setdefault('dotpayOperations', [])
STATE.setdefault('wallets', {})
STATE.setdefault('walletTokens', {})      # token -> {'phone', 'kind': 'access'|'refresh'|'reset', 'expires'}
STATE.setdefault('smsCodes', {})          # phone -> code
STATE.setdefault('walletPayments', [])    # paid in the wallet, booked by Dotpay at the operation lookup


def amount_of(text):
    try:
        return round(float((text or '0').replace(',', '.')), 2)
    except ValueError:
        return None


def dotpay_error(status, code, detail):
    return Answer(status, {'error_code': code, 'detail': detail})


# ---- Dotpay ------------------------------------------------------------------------------------

def channel_json(c, amount):
    out = {'id': c['id'], 'name': c['name'], 'short_name': c['short_name'], 'group': c['group'],
           'group_name': c['group_name'],
           'logo': catalog.photo_template('channels', str(c['id']), 0).replace('{SIZE}', 'small').replace('{PARAMS}', ''),
           'is_disable': 'false', 'disable_message': None, 'is_not_online': 'true' if c.get('offline') else 'false',
           'not_online_message': 'The payment is booked on the next working day.' if c.get('offline') else None,
           'warranty_available': False, 'form_names': [], 'is_offline': bool(c.get('offline'))}
    if amount is not None and not c.get('minAmount', 0) <= amount <= c.get('maxAmount', float('inf')):
        out['is_disable'] = 'true'
        out['disable_message'] = 'Available for %.2f to %.2f.' % (c.get('minAmount', 0), c.get('maxAmount', 0))
    if c.get('config') == 'mpchw':
        out['config'] = {'type': 'mpchw', 'data': {'mp_base_api_url': '%s/%s/api' % (core.ORIGIN, MP_HOST),
                                                   'mp_merchant_id': DOTPAY['masterpassMerchantId']}}
    elif c.get('config') == 'google_pay':
        out['config'] = {'type': 'google_pay', 'data': {'gp_gateway': DOTPAY['googlePayGateway'],
                                                        'gp_merchant_id': DOTPAY['googlePayMerchantId']}}
    return out


@route('GET', BASES + r'/payment_api/channels', shop=False)
def dotpay_channels(req):
    if not req.arg('id'):
        return dotpay_error(400, 'MISSING_ID', 'The merchant id is missing.')
    amount = amount_of(req.arg('amount'))
    currency = req.arg('currency') or 'PLN'
    if amount is None or currency not in DOTPAY['currencies']:
        return dotpay_error(400, 'INVALID_AMOUNT', 'The amount or currency is not valid.')
    money = '%.2f %s' % (amount, currency)
    return ok({'channels': [channel_json(c, amount) for c in DOTPAY['channels']], 'forms': [],
               'payment_details': {'amount': '%.2f' % amount, 'currency': currency, 'money': money,
                                   'original_amount': '%.2f' % amount, 'original_currency': currency, 'original_money': money,
                                   'is_exchanged': 'false', 'exchange': None, 'exchange_reverse': None, 'exchange_rate': None,
                                   'receiver': DOTPAY['receiver'], 'receiver_email': DOTPAY['receiverEmail']}})


@route('GET', BASES + r'/payment_api/currencies', shop=False)
def dotpay_currencies(req):
    return ok([{'code': c} for c in DOTPAY['currencies']])


@route('GET', BASES + r'/payment_api/langs', shop=False)
def dotpay_languages(req):
    return ok([{'code': c} for c in DOTPAY['languages']])


@route('GET', BASES, shop=False)
def dotpay_page(req):
    """The payment page the SDK's web view opens: what is paid, to whom, by which channel, and a
    button that pays."""
    q = {k: v[0] for k, v in req.query.items() if v}
    back = q.get('url') or 'dpsdk://payment/return'
    amount = amount_of(q.get('amount'))
    if amount is None or not q.get('amount'):
        # No payment (a card page): nothing to pay, straight back to the app.
        link = back
        title = 'Your card is saved'
    else:
        link = '/%s/%s/pay?%s' % (req.host, req.params['base'], urllib.parse.urlencode(q))
        channel = next((c for c in DOTPAY['channels'] if str(c['id']) == q.get('channel')), None)
        title = 'Pay %.2f %s%s' % (amount, q.get('currency') or 'PLN', ' by %s' % channel['name'] if channel else '')
    page = ('<html><body><h1>%s</h1><p>%s</p><p>To: %s</p><p><a id="pay" href="%s">%s</a></p></body></html>'
            % (html.escape(title), html.escape(q.get('description') or ''), html.escape(DOTPAY['receiver']),
               html.escape(link), 'Pay' if amount else 'Back to the app'))
    return Answer(200, page, 'text/html')


@route('GET', BASES + r'/pay', shop=False)
def dotpay_pay(req):
    """The payment page's button: makes the payment operation and sends the user back to the app."""
    q = {k: v[0] for k, v in req.query.items() if v}
    amount = amount_of(q.get('amount'))
    channel = next((c for c in DOTPAY['channels'] if str(c['id']) == q.get('channel')), None)
    if amount is None or channel is None or not q.get('id'):
        return Answer(400, '<html><body><h1>The payment data is not valid</h1></body></html>', 'text/html')
    op = {'id': q['id'], 'amount': amount, 'currency': q.get('currency') or 'PLN', 'control': q.get('control'),
          'channel': str(channel['id']), 'description': q.get('description'), 'token': secrets.token_hex(16),
          'number': 'M%04d-%04d' % (len(STATE['dotpayOperations']) + 1, int(now()) % 10000),
          'status': 'new' if channel.get('offline') else 'completed', 'time': now()}
    STATE['dotpayOperations'].append(op)
    if op['status'] == 'completed' and op['control']:
        import api_orders
        api_orders.pay_order_by_number(op['control'], 'DotPay', amount)
    back = q.get('url') or 'dpsdk://payment/return'
    return Answer(302, None, headers={'Location': back + ('&' if '?' in back else '?') + 'status=OK'})


def book_wallet_payment(req, amount):
    """A wallet (mpchw channel) payment of this amount becomes the merchant's Dotpay operation and
    pays the order its control names."""
    channel = next((c for c in DOTPAY['channels'] if str(c['id']) == req.arg('channel')), None)
    paid = next((w for w in STATE['walletPayments'] if w['amount'] == amount
                 and w['currency'] == (req.arg('currency') or 'PLN')), None)
    if channel is None or channel.get('config') != 'mpchw' or paid is None:
        return
    STATE['walletPayments'].remove(paid)
    STATE['dotpayOperations'].append({
        'id': req.arg('id'), 'amount': amount, 'currency': paid['currency'], 'control': req.arg('control'),
        'channel': str(channel['id']), 'description': None, 'token': secrets.token_hex(16),
        'number': 'M%04d-%04d' % (len(STATE['dotpayOperations']) + 1, int(now()) % 10000),
        'status': 'completed', 'time': now()})
    if req.arg('control'):
        import api_orders
        api_orders.pay_order_by_number(req.arg('control'), 'DotPay', amount)


@route('GET', BASES + r'/payment_api/payment_operation_token', shop=False)
def dotpay_operation_token(req):
    amount = amount_of(req.arg('amount'))
    book_wallet_payment(req, amount)
    for op in reversed(STATE['dotpayOperations']):
        if op['id'] == req.arg('id') and op['amount'] == amount and op['channel'] == req.arg('channel') \
                and (req.arg('control') is None or op['control'] == req.arg('control')):
            return ok({'token': op['token'], 'number': op['number'],
                       'creation_datetime': time.strftime('%Y-%m-%d %H:%M:%S', time.gmtime(op['time']))})
    return dotpay_error(404, 'NOT_FOUND', 'No payment operation matches.')


@route('GET', BASES + r'/payment_api/payment_operation', shop=False)
def dotpay_operation(req):
    op = next((o for o in STATE['dotpayOperations'] if o['token'] == req.arg('token') and o['id'] == req.arg('id')), None)
    if op is None or (req.arg('number') and req.arg('number') != op['number']):
        return dotpay_error(404, 'NOT_FOUND', 'There is no such payment operation.')
    return ok({'amount': op['amount'], 'currency': op['currency'], 'money': '%.2f %s' % (op['amount'], op['currency']),
               'control': op['control'], 'description': op['description'], 'is_exchanged': False,
               'status': op['status'], 'type': 'payment',
               'status_i18n': {'completed': 'Completed', 'new': 'Waiting for the transfer'}[op['status']],
               'type_i18n': 'Payment', 'number': op['number'],
               'creation_datetime': time.strftime('%Y-%m-%d %H:%M:%S', time.gmtime(op['time']))})


# ---- Masterpass ---------------------------------------------------------------------------------

def mp_error(status_name, data=None):
    return Answer(400, {'status': status_name, 'data': data})


def digits(text):
    return re.sub(r'\D', '', text or '')[-9:]


def wallets():
    if not STATE['wallets']:
        for w in MASTERPASS['wallets']:
            wallet = dict(w, cards=[])
            STATE['wallets'][w['phone']] = wallet
            for c in w['cards']:
                add_card(wallet, c['number'], c['expDate'], c['description'])
    return STATE['wallets']


def add_card(wallet, number, exp, description=None):
    card = {'id': len([c for w in STATE['wallets'].values() for c in w['cards']]) + 1001, 'number': number, 'expDate': exp,
            'description': description or 'Card ending %s' % number[-4:], 'lastUsed': None}
    wallet['cards'].append(card)
    return card


def luhn(number):
    total = 0
    for i, d in enumerate(reversed(number)):
        n = int(d) * (2 if i % 2 else 1)
        total += n - 9 if n > 9 else n
    return total % 10 == 0


def tokens_for(phone):
    out = {}
    for kind in ('access', 'refresh'):
        tok = secrets.token_hex(16)
        ttl = MASTERPASS['accessTtl'] if kind == 'access' else 30 * 86400
        STATE['walletTokens'][tok] = {'phone': phone, 'kind': kind, 'expires': now() + ttl}
        out[kind] = tok
    return out


def send_sms(phone):
    code = '%06d' % secrets.randbelow(1000000)
    STATE['smsCodes'][phone] = code
    sys.stderr.write('backend: SMS to %s: your wallet code is %s\n' % (phone, code))


def wallet_for(req):
    """(wallet, None) for the request's tokenUUID header, or (None, the error answer)."""
    entry = STATE['walletTokens'].get(req.headers.get('tokenuuid', ''))
    if entry is None or entry['kind'] != 'access':
        return None, mp_error('USER_NOT_LOGGED_IN')
    if entry['expires'] < now():
        return None, mp_error('ERROR_TOKEN_EXPIRED')
    return wallets()[entry['phone']], None


def signed_in(wallet):
    t = tokens_for(wallet['phone'])
    return {'accessToken': t['access'], 'refreshToken': t['refresh'],
            'nextStep': 'cards' if wallet['tos'] else 'terms_of_service'}


@route('POST', r'api/accounts', host=MP_HOST, shop=False)
def mp_accounts(req):
    phone = digits(req.json().get('phoneNumber'))
    if len(phone) != 9:
        return mp_error('UNKNOWN')
    return ok({'accessToken': None, 'refreshToken': None,
               'nextStep': 'login' if phone in wallets() else 'registration_init'})


@route('POST', r'api/login', host=MP_HOST, shop=False)
def mp_login(req):
    body = req.json()
    login = (body.get('login') or '').strip().lower()
    wallet = wallets().get(digits(login)) or next((w for w in wallets().values() if w['email'].lower() == login), None)
    if wallet is None:
        return mp_error('CANT_FIND_USER')
    if wallet['password'] != body.get('password'):
        return mp_error('ERROR_PASSWORD_INVALID')
    return ok(signed_in(wallet))


@route('POST', r'api/registration_init', host=MP_HOST, shop=False)
def mp_registration_init(req):
    phone = digits(req.json().get('phoneNumber'))
    if len(phone) != 9:
        return mp_error('UNKNOWN')
    if phone in wallets():
        return mp_error('USER_ALREADY_EXISTS')
    send_sms(phone)
    return ok(None)


@route('POST', r'api/registration', host=MP_HOST, shop=False)
def mp_registration(req):
    body = req.json()
    phone = digits(body.get('phone'))
    if phone in wallets():
        return mp_error('USER_ALREADY_EXISTS')
    if not STATE['smsCodes'].get(phone) or STATE['smsCodes'][phone] != body.get('smsCode'):
        return mp_error('ERROR_BAD_SMS_CODE')
    if body.get('password') is not None and len(body['password']) < 8:
        return mp_error('ERROR_PASSWORD_INVALID')
    del STATE['smsCodes'][phone]
    wallet = {'phone': phone, 'email': body.get('email') or '', 'firstName': body.get('firstName'),
              'lastName': body.get('lastName'), 'password': body.get('password'), 'tos': bool(body.get('acceptTos')),
              'cards': []}
    STATE['wallets'][phone] = wallet
    return ok(dict(signed_in(wallet), success=True))


@route('POST', r'api/reset_password_by_otp_init', host=MP_HOST, shop=False)
def mp_reset_init(req):
    phone = digits(req.json().get('phoneNumber'))
    if phone not in wallets():
        return mp_error('CANT_FIND_USER')
    send_sms(phone)
    tok = secrets.token_hex(16)
    STATE['walletTokens'][tok] = {'phone': phone, 'kind': 'reset', 'expires': now() + 600}
    return ok({'loggingToken': tok})


def reset_entry(token, code):
    entry = STATE['walletTokens'].get(token)
    if entry is None or entry['kind'] != 'reset':
        return None, mp_error('ERROR_OTP_NOT_EXISTS')
    if entry['expires'] < now():
        return None, mp_error('ERROR_OTP_EXPIRED')
    if STATE['smsCodes'].get(entry['phone']) != code:
        return None, mp_error('ERROR_INVALID_SMS_PASSWORD')
    return entry, None


@route('POST', r'api/reset_password_by_otp', host=MP_HOST, shop=False)
def mp_reset_by_otp(req):
    body = req.json()
    entry, err = reset_entry(body.get('loggingToken'), body.get('smsPassword'))
    if err:
        return err
    return ok(dict(signed_in(wallets()[entry['phone']]), success=True))


@route('POST', r'api/reset_password_complete', host=MP_HOST, shop=False)
def mp_reset_complete(req):
    body = req.json()
    entry, err = reset_entry(body.get('resetPasswordToken'), body.get('smsPassword'))
    if err:
        return err
    if len(body.get('newPassword') or '') < 8:
        return mp_error('ERROR_PASSWORD_INVALID')
    wallet = wallets()[entry['phone']]
    wallet['password'] = body['newPassword']
    del STATE['smsCodes'][entry['phone']]
    del STATE['walletTokens'][body['resetPasswordToken']]
    return ok(dict(signed_in(wallet), success=True))


@route('POST', r'api/refresh_token', host=MP_HOST, shop=False)
def mp_refresh(req):
    entry = STATE['walletTokens'].pop(req.json().get('refreshToken') or '', None)
    if entry is None or entry['kind'] != 'refresh' or entry['expires'] < now():
        return mp_error('USER_NOT_LOGGED_IN')
    return ok(signed_in(wallets()[entry['phone']]))


@route('POST', r'api/terms_of_service', host=MP_HOST, shop=False)
def mp_terms(req):
    wallet, err = wallet_for(req)
    if err:
        return err
    if not req.json().get('acceptTos'):
        return mp_error('ERROR_ACCESS_SCOPE_DENIED_BY_USER')
    wallet['tos'] = True
    return ok(None)


def card_json(wallet, c):
    last = max((x['lastUsed'] or 0 for x in wallet['cards']), default=0)
    return {'id': c['id'], 'cardNumber': '%s******%s' % (c['number'][:6], c['number'][-4:]), 'description': c['description'],
            'isDefault': c is wallet['cards'][0], 'lastFourDigits': c['number'][-4:], 'strongVerification': False,
            'cardType': 'VISA' if c['number'].startswith('4') else 'MASTERCARD',
            'isLastUsed': bool(c['lastUsed']) and c['lastUsed'] == last}


@route('POST', r'api/cards', host=MP_HOST, shop=False)
def mp_cards(req):
    wallet, err = wallet_for(req)
    if err:
        return err
    return ok([card_json(wallet, c) for c in wallet['cards']])


@route('POST', r'api/cards/add', host=MP_HOST, shop=False)
def mp_add_card(req):
    wallet, err = wallet_for(req)
    if err:
        return err
    body = req.json()
    number = re.sub(r'\D', '', body.get('cardNo') or '')
    exp = re.sub(r'\D', '', body.get('expDate') or '')
    if not 12 <= len(number) <= 19 or not luhn(number) or not re.fullmatch(r'(0[1-9]|1[0-2])\d{2}', exp):
        return mp_error('UNKNOWN')
    t = time.gmtime(now())
    if (2000 + int(exp[2:]), int(exp[:2])) < (t.tm_year, t.tm_mon):
        return mp_error('UNKNOWN')
    same = next((c for c in wallet['cards'] if c['number'] == number), None)
    if same:
        return mp_error('CARD_ALREADY_EXISTS', {'cardId': same['id']})
    return ok({'cardId': add_card(wallet, number, exp)['id']})


@route('POST', r'api/cards/(?P<card>\d+)/payment', host=MP_HOST, shop=False)
def mp_payment(req):
    wallet, err = wallet_for(req)
    if err:
        return err
    card = next((c for c in wallet['cards'] if str(c['id']) == req.params['card']), None)
    if card is None:
        return mp_error('UNKNOWN')
    amount = amount_of(req.json().get('amount'))
    if not amount or amount <= 0:
        return ok({'status': 'FAILURE'})
    card['lastUsed'] = now()
    # The amount comes in pennies.
    STATE['walletPayments'].append({'amount': round(amount / 100, 2), 'currency': req.json().get('currency') or 'PLN'})
    return ok({'status': 'SUCCESS'})
